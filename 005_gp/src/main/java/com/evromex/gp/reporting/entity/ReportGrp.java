/*
 * A group of reports identified by id and code, with a set of typed parameters exposed through a
 * read-only view.
 */
package com.evromex.gp.reporting.entity;

import java.util.Collections;
import java.util.Set;

/**
 * @(#) ReportGrp
 */
public class ReportGrp {

    private final Long id;

    private final String code;

    private final Set<Parameter> parameters;

    public ReportGrp(Long id, String code, Set<Parameter> parameters) {
        this.id = id;
        this.code = code;
        // Wraps the caller's set in a read-only view rather than copying it, so callers of
        // getParameters cannot add or remove, but changes made to the original set still show; a
        // null set throws NullPointerException here.
        this.parameters = Collections.unmodifiableSet(parameters);
    }

    public Long getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public Set<Parameter> getParameters() {
        return parameters;
    }

    public static class Parameter {

        private final String code;

        private final String typeCode;

        private final Class<?> javaClass;

        public Parameter(String code, String typeCode, Class<?> javaClass) {
            super();
            this.code = code;
            this.typeCode = typeCode;
            this.javaClass = javaClass;
        }

        public String getCode() {
            return code;
        }

        public String getTypeCode() {
            return typeCode;
        }

        public Class<?> getJavaClass() {
            return javaClass;
        }

    }

}
