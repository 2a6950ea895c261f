package com.evromex.gp.domain;

/**
 * A ScreenContext under the name ContextDAO uses.
 */
public class Context extends ScreenContext {
	private static final long serialVersionUID = 1L;
}
