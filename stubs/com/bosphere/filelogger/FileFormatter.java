// Stand-in replacement for the outside library com.bosphere.filelogger (no registry serves it), written from NLogger's calls.
package com.bosphere.filelogger;

/**
 * Shapes a log line and names the file a line goes to.
 */
public interface FileFormatter {
    String formatLine(long timeInMillis, String level, String tag, String log);

    String formatFileName(long timeInMillis);
}
