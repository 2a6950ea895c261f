package com.evromex.framework.security;

/**
 * An entity that a credential value of a user grants access to (carrier, station, ...).
 */
public interface Securable {
}
