/*
 * Supplies the current wall-clock time in milliseconds from System.currentTimeMillis.
 */
package ru.ok.data.clock;

import ru.ok.b.time.Timestamped;
import ru.ok.domain.text.TextFormatter;

public class SystemClock2 implements Timestamped, TextFormatter {
  @Override
  public long getTimestamp() {
    return System.currentTimeMillis();
  }
}
