/*
 * Checks that Logger prints only entries at or above its set level, by sending System.err into a
 * buffer during the calls.
 */
package push.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class LoggerTest {

  @Test
  public void printsAtOrAboveLevelOnly() {
    PrintStream err = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setErr(new PrintStream(out, true));
    try {
      Logger.getInstance().setLevel(3);
      Logger.logEntry("LoggerTest", 2, "below");
      assertEquals("", out.toString());
      Logger.logEntry("LoggerTest", 4, "above");
    } finally {
      // System.err is restored in finally, so a failing assertion does not leave it captured for
      // later tests. The buffer is read afterwards.
      System.setErr(err);
    }
    assertTrue(out.toString(), out.toString().contains(" : Error        : LoggerTest : above"));
  }
}
