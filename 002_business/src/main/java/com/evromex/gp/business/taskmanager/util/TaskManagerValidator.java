/*
 * Declares an empty class that holds no fields, methods or state.
 */
package com.evromex.gp.business.taskmanager.util;

public class TaskManagerValidator {

}
