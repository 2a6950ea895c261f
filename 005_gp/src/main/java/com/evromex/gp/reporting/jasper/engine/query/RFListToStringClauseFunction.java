/*
 * Replaces a list parameter with a single bind placeholder whose value is the list joined into one
 * comma-separated string. The joined value is registered once under a derived key "str{name}"
 * through the ParameterAdder. It is remembered in a per-instance set, so repeated uses of the same
 * parameter reuse that value. Each use still appends a "?" and binds the derived key.
 */
package com.evromex.gp.reporting.jasper.engine.query;

import com.evromex.gp.reporting.log.ReportLogFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.query.JRClauseFunction;
import net.sf.jasperreports.engine.query.JRClauseTokens;
import net.sf.jasperreports.engine.query.JRQueryClauseContext;

import org.apache.commons.logging.Log;

/**
 * PL/SQL是不支持数组的，那么就将这些把list变成string，中间加","分割
 * string中的双引号会重复一次，如果string中含有双引号、","或换行，那么，
 * 整个string用双引号括起来
 */
public class RFListToStringClauseFunction implements JRClauseFunction {
    
    /**
     * Receives each derived parameter key with its joined string value, so that the query
     * parameter bound later can resolve the key.
     */
    public interface ParameterAdder {
        
        void addParam(String key, String value);
    }
    
    private final static Log LOGGER = ReportLogFactory.getLog(RFListToStringClauseFunction.class);
    protected final static int POSITION_PARAMETER = 1;
    final private ParameterAdder parameterAdder;
    /**
     * Derived keys already passed to the ParameterAdder by this instance; this keeps each value
     * from being computed and registered twice.
     */
    final private Set<String> addedParameters = new HashSet<>();
    
    public RFListToStringClauseFunction(ParameterAdder parameterAdder) {
        this.parameterAdder = parameterAdder;
    }
    
    public void apply(JRClauseTokens clauseTokens, JRQueryClauseContext queryContext) {
        String parameter = clauseTokens.getToken(POSITION_PARAMETER);
        final String newParam = "str{" + parameter + "}";
        if (parameter == null) {
            throw new JRRuntimeException("SQL TO_STRING clause missing parameter token");
        }
        StringBuffer sbuffer = queryContext.queryBuffer();
        sbuffer.append("?");
        // The value is built only on the first use of a parameter. Later uses just bind the same
        // derived key again.
        if (!addedParameters.contains(newParam)) {
            Object paramValue = queryContext.getValueParameter(parameter).getValue();
            String newString;
            if (paramValue instanceof Collection) {
                StringBuilder text = new StringBuilder();
                Iterator i = ((Collection) paramValue).iterator();
                while (i.hasNext()) {
                    text.append(toString(i.next()));
                    if (i.hasNext()) {
                        text.append(",");
                    }
                }
                newString = text.toString();
            } else {
                newString = toString(paramValue);
            }
            parameterAdder.addParam(newParam, newString);
            addedParameters.add(newParam);
        }
        queryContext.addQueryParameter(newParam);
    }
    
    /**
     * Null elements become empty strings, so [null, 5] joins to ",5". Strings are escaped, and
     * anything else uses its toString.
     */
    private String toString(Object obj) {
        if (obj == null) {
            return "";
        } else if (obj instanceof String) {
            return escapeString((String) obj);
        } else {
            return obj.toString();
        }
    }
    
    /**
     * Doubles every quote, then wraps the whole string in quotes if it held a quote, comma or
     * newline. Tracing say "hi": the quote at index 4 is doubled, the search resumes at 6, the
     * quote now at 8 is doubled, and wrapping gives "say ""hi""". Plain text such as abc is
     * returned unchanged.
     */
    private String escapeString(String orig) {
        if (orig == null) {
            return "";
        }
        StringBuffer text = new StringBuffer(orig);
        int start = 0;
        boolean escape = false;
        while ((start = text.indexOf("\"", start)) != -1) {
            text.insert(start, "\"");
            start += 2;
            escape = true;
        }
        if (escape || text.indexOf(",") != -1 || text.indexOf("\n") != -1) {
            text.insert(0, "\"").append("\"");
        }
        return text.toString();
    }
}
