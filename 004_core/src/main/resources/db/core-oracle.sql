-- Oracle stand-in: a REF CURSOR built from any query and its parameters (stubs/gp-core OracleCursor).
CREATE FUNCTION PUBLIC.CURSOR_OF(Q VARCHAR(32000), P VARCHAR(4000) ARRAY) RETURNS OTHER
  READS SQL DATA LANGUAGE JAVA EXTERNAL NAME 'CLASSPATH:com.evromex.stubs.oracle.OracleCursor.cursorOf';;
