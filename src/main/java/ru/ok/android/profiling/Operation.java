/*
 * Immutable record of one timed operation: its name, lifecycle level, result status, start and end
 * times, an optional parameter and a connection code. toString renders it as one log line.
 */
package ru.ok.android.profiling;

public class Operation {
    public final String name;
    public final int level;
    public final int result;
    public final long startTime;
    public final long endTime;
    public final Object param;
    public final int connection;

    public Operation(String name, int level, int result, long startTime, long endTime, Object param, int connection) {
        this.name = name;
        this.level = level;
        this.result = result;
        this.startTime = startTime;
        this.endTime = endTime;
        this.param = param;
        this.connection = connection;
    }

    public long duration() {
        return endTime - startTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The duration is divided by 1,000,000 and truncated. Start 1,000,000 and end 5,500,000
        // give a duration of 4,500,000, which prints as "4 ms".
        sb.append(name).append(" ").append(ScenarioStatus.StatusText.describe(result))
          .append(" in ").append(duration() / 1000000).append(" ms");
        if (param != null) {
            sb.append(", param=").append(param);
        }
        // -2 means no connection info
        if (connection != -2) {
            sb.append(", connection=").append(connection);
        }
        return sb.toString();
    }
}
