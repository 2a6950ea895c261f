/*
 * Turns an IF, ELSE_IF, ELSE and END_IF sequence in a report query into SQL, keeping the chunks of
 * only the first branch whose condition holds. An IF that carries its own true and optional false
 * text writes that text into the query directly. An IF without text opens a block instead: it and
 * the functions returned by elseIfFunction, elseFunction and endFunction switch the following
 * chunks on or off through the Controller. All four share one state field, so the block functions
 * must come from the same instance as the IF they follow.
 */
package com.evromex.gp.reporting.jasper.engine.query;

import com.evromex.gp.reporting.log.ReportLogFactory;

import java.util.Collection;

import net.sf.jasperreports.engine.JRRuntimeException;
import net.sf.jasperreports.engine.query.JRClauseFunction;
import net.sf.jasperreports.engine.query.JRClauseTokens;
import net.sf.jasperreports.engine.query.JRQueryClauseContext;

import org.apache.commons.logging.Log;

/**
 * 条件语句处理函数，如果条件为真的话，那么就显示值为真的sql片断，
 * 如果条件为假的话，那么就显示值为假的sql片断，
 * 如果有多个if...elseif...else...end
 * 语句，那么，就只显示第一个为真的sql语句
 */
public class RFIfClauseFunction implements JRClauseFunction {
    
    /**
     * Callback that the block functions use to tell the query builder whether the chunks that
     * follow should be dropped (true) or kept (false).
     */
    public interface Controller {
        
        /**
         * @param disabled 是否禁用随后的chunk
         */
        void update(boolean disabled);
    }
    
    private final static Log LOGGER = ReportLogFactory.getLog(RFIfClauseFunction.class);
    
    /**
     * Block progress: NONE outside a block, FAILED while no branch has matched yet, PASSED once
     * some branch has matched.
     */
    private enum State {

        NONE, PASSED, FAILED, ELSE
    };
    protected final static int POSITION_CONDITION = 1;
    protected final static int POSITION_TRUE_CHUNK = 2;
    protected final static int POSITION_FALSE_CHUNK = 3;
    /**
     * Shared with the anonymous ELSE_IF, ELSE and END_IF functions, which read and update it to
     * decide whether a later branch may still be taken.
     */
    private State state = State.NONE;
    final private Controller controller;
    
    public RFIfClauseFunction(Controller controller) {
        this.controller = controller;
    }
    
    /**
     * Maps the parameter value to a truth value: null is false, a Boolean is used as is, a String
     * is true if non-empty, a Number if its intValue is non-zero, and a Collection or array if it
     * has elements. Any other type is false. For example 0.5 truncates to 0 and counts as false,
     * while "abc" is true.
     */
    private boolean checkCondition(String condition, JRQueryClauseContext queryContext) {
        boolean result = false;
        Object conditionValue = queryContext.getValueParameter(condition).getValue();
        if (conditionValue == null) {
            result = false;
        } else {
            if (conditionValue instanceof Boolean) {
                result = (Boolean) conditionValue;
            } else if (conditionValue instanceof String) {
                result = ((String) conditionValue).length() > 0;
            } else if (conditionValue instanceof Number){
                result = ((Number)conditionValue).intValue() != 0;
            } else if (conditionValue instanceof Collection) {
                result = ((Collection) conditionValue).size() > 0;
            } else if (conditionValue.getClass().isArray()) {
                result = java.lang.reflect.Array.getLength(conditionValue) > 0;
            } else {
                result = false;
            }
        }
        return result;
    }
    
    /**
     * Binds one query parameter, the condition parameter itself, for each '?' in the inserted
     * text, so "a = ? or b = ?" adds the condition value twice.
     */
    private void addParams(String expression, String condition, JRQueryClauseContext queryContext) {
        int i = expression.indexOf('?', 0);
        int length = expression.length();

        // add one query parameter per '?' placeholder
        while ((i != -1) && (i < length)) {
            queryContext.addQueryParameter(condition);
            i = expression.indexOf('?', i + 1);
        }
    }
    
    private void disableChunks() {
        controller.update(true);
    }
    
    private void enableChunks() {
        controller.update(false);
    }
    
    /**
     * Token 1 names the condition parameter; tokens 2 and 3 are the optional true and false SQL
     * text. A missing condition token throws.
     */
    @Override
    public void apply(JRClauseTokens clauseTokens, JRQueryClauseContext queryContext) {
        String condition = clauseTokens.getToken(POSITION_CONDITION);
        String trueChunk = clauseTokens.getToken(POSITION_TRUE_CHUNK);
        String falseChunk = clauseTokens.getToken(POSITION_FALSE_CHUNK);
        if (condition == null) {
            throw new JRRuntimeException("SQL IF clause missing condition token");
        }
        if (checkCondition(condition, queryContext)) {
            LOGGER.debug(condition + " passed");
            // With inline text, the result is written straight into the query buffer and the block
            // state is left unchanged. With no text, this IF opens a block and only updates the
            // Controller and the state.
            if (trueChunk != null) {
                queryContext.queryBuffer().append(trueChunk);
                addParams(trueChunk, condition, queryContext);
            } else {
                enableChunks();
                state = State.PASSED;
            }
        } else {
            LOGGER.debug(condition + " failed");
            if (trueChunk != null) {
                if (falseChunk != null) {
                    queryContext.queryBuffer().append(falseChunk);
                    addParams(falseChunk, condition, queryContext);
                }
            } else {
                disableChunks();
                state = State.FAILED;
            }
        }
    }
    
    /**
     * ELSE_IF only tests its condition while no earlier branch has matched; a match enables the
     * chunks and marks the block PASSED. After a branch has matched, the chunks are disabled, and
     * the state stays PASSED so later branches stay off. In NONE it does nothing and reads no
     * token.
     */
    public JRClauseFunction elseIfFunction() {
        return new JRClauseFunction() {
            
            @Override
            public void apply(JRClauseTokens clauseTokens, JRQueryClauseContext queryContext) {
                if (state == State.FAILED) {
                    String condition = clauseTokens.getToken(POSITION_CONDITION);
                    if (condition == null) {
                        throw new JRRuntimeException("SQL ELSE_IF clause missing condition token");
                    }
                    if (checkCondition(condition, queryContext)) {
                        enableChunks();
                        state = State.PASSED;
                    }
                } else if (state == State.PASSED) {
                    disableChunks();
                }
            }
        };
    }
    
    /**
     * ELSE takes the branch only if nothing matched before; otherwise it disables its chunks, as
     * ELSE_IF does.
     */
    public JRClauseFunction elseFunction() {
        return new JRClauseFunction() {
            
            @Override
            public void apply(JRClauseTokens clauseTokens, JRQueryClauseContext queryContext) {
                if (state == State.FAILED) {
                    enableChunks();
                    state = State.PASSED;
                } else if (state == State.PASSED) {
                    disableChunks();
                }
            }
        };
    }
    
    /**
     * Re-enables chunks and resets the state to NONE so a new IF block can start. An END_IF while
     * the state is already NONE throws.
     */
    public JRClauseFunction endFunction() {
        return new JRClauseFunction() {
            
            @Override
            public void apply(JRClauseTokens clauseTokens, JRQueryClauseContext queryContext) {
                if (state != State.NONE) {
                    enableChunks();
                    state = State.NONE;
                } else {
                    throw new JRRuntimeException("END_IF clause but no IF clause");
                }
            }
        };
    }
}
