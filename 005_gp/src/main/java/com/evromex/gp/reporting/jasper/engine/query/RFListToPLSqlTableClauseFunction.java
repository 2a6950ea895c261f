/*
 * Writes a parameter into the query as a constructor call for a named table type, with one bind
 * placeholder per element. Arrays and collections bind one placeholder per element through a
 * multi-parameter, any other non-null value binds a single placeholder, and a null value becomes
 * the literal NULL.
 */
package com.evromex.gp.reporting.jasper.engine.query;

import java.lang.reflect.Array;
import java.util.Collection;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.query.JRClauseFunction;
import net.sf.jasperreports.engine.query.JRClauseTokens;
import net.sf.jasperreports.engine.query.JRQueryClauseContext;

public class RFListToPLSqlTableClauseFunction implements JRClauseFunction {
    
    protected final static int POSITION_TABLE_TYPE = 1;
    protected final static int POSITION_PARAMETER = 2;
    /**
     * The function keeps no state between calls, so one shared instance serves every query.
     */
    private final static RFListToPLSqlTableClauseFunction instance =
        new RFListToPLSqlTableClauseFunction();
    
    public static JRClauseFunction instance() {
        return instance;
    }
    
    public void apply(JRClauseTokens clauseTokens, JRQueryClauseContext queryContext) {
        String tableType = clauseTokens.getToken(POSITION_TABLE_TYPE);
        String parameter = clauseTokens.getToken(POSITION_PARAMETER);
        if (tableType == null) {
            throw new JRRuntimeException("SQL TABLE_TYPE clause missing table type token");
        }
        if (parameter == null) {
            throw new JRRuntimeException("SQL TABLE_TYPE clause missing parameter token");
        }
        Object paramValue = queryContext.getValueParameter(parameter).getValue();
        StringBuffer sbuffer = queryContext.queryBuffer();
        // A null parameter produces NULL without the table type and binds nothing.
        if (paramValue != null) {
            sbuffer.append(tableType);
            sbuffer.append("(");

            boolean isScalar = false;

            int size = 0;
            if (paramValue.getClass().isArray()) {
                size = Array.getLength(paramValue);
            } else if (paramValue instanceof Collection) {
                size = ((Collection) paramValue).size();
            } else {
                isScalar = true;
                size = 1;
            }
            // For a three-element list named ids and type T, this writes "T(?,?,?)" and adds ids
            // as a multi-parameter of size 3. An empty collection writes "T()" with size 0.
            if (size > 0) {
                sbuffer.append("?");
            }
            if (size > 1) {
                for (int i = 0; i < (size - 1); i++) {
                    sbuffer.append(",?");
                }
            }
            if (isScalar) {
                queryContext.addQueryParameter(parameter);
            } else {
                queryContext.addQueryMultiParameters(parameter, size);
            }
            sbuffer.append(")");
        } else {
            sbuffer.append("NULL");
        }
    }
}
