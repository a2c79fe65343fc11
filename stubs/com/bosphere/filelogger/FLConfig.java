// Stand-in replacement for the outside library com.bosphere.filelogger (no registry serves it), written from NLogger's calls.
package com.bosphere.filelogger;

import android.content.Context;

import java.io.File;

/**
 * Logger settings. Log files go to the app's external files folder, subfolder "log", which the log
 * jobs send on.
 */
public class FLConfig {
    final int minLevel;
    final boolean logToFile;
    final String defaultTag;
    final FileFormatter formatter;
    final int maxFileCount;
    final long maxTotalSize;
    final File dir;

    private FLConfig(Builder b) {
        minLevel = b.minLevel;
        logToFile = b.logToFile;
        defaultTag = b.defaultTag;
        formatter = b.formatter;
        maxFileCount = b.maxFileCount;
        maxTotalSize = b.maxTotalSize;
        dir = new File(b.context.getExternalFilesDir(null), "log");
    }

    public static class Builder {
        private final Context context;
        private int minLevel;
        private boolean logToFile;
        private String defaultTag;
        private FileFormatter formatter;
        private int maxFileCount;
        private long maxTotalSize;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder minLevel(int minLevel) {
            this.minLevel = minLevel;
            return this;
        }

        public Builder logToFile(boolean logToFile) {
            this.logToFile = logToFile;
            return this;
        }

        public Builder defaultTag(String defaultTag) {
            this.defaultTag = defaultTag;
            return this;
        }

        public Builder formatter(FileFormatter formatter) {
            this.formatter = formatter;
            return this;
        }

        // Old files are always dropped by maxFileCount and maxTotalSize, whatever the policy.
        public Builder retentionPolicy(int retentionPolicy) {
            return this;
        }

        public Builder maxFileCount(int maxFileCount) {
            this.maxFileCount = maxFileCount;
            return this;
        }

        public Builder maxTotalSize(long maxTotalSize) {
            this.maxTotalSize = maxTotalSize;
            return this;
        }

        public FLConfig build() {
            return new FLConfig(this);
        }
    }
}
