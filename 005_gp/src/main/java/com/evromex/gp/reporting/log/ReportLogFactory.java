/*
 * Hands out commons-logging loggers, but when the current call stack shows the iReport designer's
 * compiler it returns a logger that writes every level to standard output instead. getLog runs the
 * stack check on each call, so the choice is made per logger request, not once per process.
 * SysOutLogger prints "LEVEL:" followed by the message, and in the overloads that take a Throwable
 * it then prints the stack trace to standard error.
 */
package com.evromex.gp.reporting.log;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ReportLogFactory {

    /**
     * Because the check runs here, a logger requested outside the designer stays a normal
     * commons-logging logger even if it is later used from within it.
     */
    public static Log getLog(Class<?> clazz) {
        if (inIReports()) {
            return new SysOutLogger(clazz);
        }
        // Outside the designer, commons-logging's own discovery and configuration choose the
        // implementation.
        return LogFactory.getLog(clazz);
    }

    /**
     * Each time this returns true it also prints a banner, so in the designer the banner appears
     * once per getLog call.
     */
    public static boolean inIReports() {
        // detect if we are in iReports design environment by looking at the
        // calling stack if we can see classname which IReports uses then we
        // assume we are being called from iReports
        for (StackTraceElement ste : Thread.currentThread().getStackTrace()) {
            // Only this exact fully qualified class name counts; a compiler class with any other
            // name is not recognised.
            if ("com.jaspersoft.ireport.designer.compiler.IReportCompiler"
                    .equals(ste.getClassName())) {
                System.out.println("iReport GP Report Logging Started");
                return true;
            }
        }
        return false;
    }

    private static class SysOutLogger implements Log {

        private Class<?> clazz;

        private SysOutLogger(Class<?> clazz) {
            this.clazz = clazz;
        }

        /**
         * The level and the message are written in two separate calls, and a null message prints
         * as "null".
         */
        private void output(String level, Object message) {
            System.out.print(level + ":");
            System.out.println(message);
        }

        @Override
        public void debug(Object message) {
            output("DEBUG", message);
        }

        @Override
        public void debug(Object message, Throwable throwable) {
            output("DEBUG", message);
            // printStackTrace writes to standard error, so the trace can appear apart from the
            // message line on standard output.
            throwable.printStackTrace();
        }

        @Override
        public void error(Object message) {
            output("ERROR", message);
        }

        @Override
        public void error(Object message, Throwable throwable) {
            output("ERROR", message);
            throwable.printStackTrace();
        }

        @Override
        public void fatal(Object message) {
            output("FATAL", message);

        }

        @Override
        public void fatal(Object message, Throwable throwable) {
            output("FATAL", message);
            throwable.printStackTrace();

        }

        @Override
        public void info(Object message) {
            output("INFO", message);
        }

        @Override
        public void info(Object message, Throwable throwable) {
            output("INFO", message);
            throwable.printStackTrace();

        }

        @Override
        public boolean isDebugEnabled() {
            // Every isXxxEnabled method returns true, so no level is ever filtered out and guarded
            // log calls always run.
            return true;
        }

        @Override
        public boolean isErrorEnabled() {
            return true;
        }

        @Override
        public boolean isFatalEnabled() {
            return true;
        }

        @Override
        public boolean isInfoEnabled() {
            return true;
        }

        @Override
        public boolean isTraceEnabled() {
            return true;
        }

        @Override
        public boolean isWarnEnabled() {
            return true;
        }

        @Override
        public void trace(Object message) {
            // TRACE output goes to standard output just like every other level.
            output("TRACE", message);
        }

        @Override
        public void trace(Object message, Throwable throwable) {
            output("TRACE", message);
            throwable.printStackTrace();
        }

        @Override
        public void warn(Object message) {
            output("WARN", message);
        }

        @Override
        public void warn(Object message, Throwable throwable) {
            output("WARN", message);
            throwable.printStackTrace();
        }
    }
}
