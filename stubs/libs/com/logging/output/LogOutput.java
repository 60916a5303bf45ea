// Stand-in for com.logging's LogOutput: a sink that receives each log line.
package com.logging.output;

public interface LogOutput {
    void log(int priority, String tag, String message);
}
