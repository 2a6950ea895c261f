/*
 * Joins two object arrays into one new array whose runtime element type is taken from the first
 * array, and returns it typed as Object, so callers must cast. Both methods run the same copy; the
 * second takes its extra elements as varargs. When exactly one input is null, the other array
 * itself is returned, not a copy.
 */
package com.evromex.gp.business.common.util;

import java.lang.reflect.Array;

public class CommonGPUtil {
	
	/**
	 * This method merges two Arrays and makes a Single Array and returns
	 * this Single Array
	 */
	public static Object mergeTwoArrays(Object[] objectArray1, Object[] objectArray2){
		Object newObjectArray[] = null;
		
		// Both null gives null; one null gives back the other array object itself, so later writes
		// to the result also change the caller's array.
		if(objectArray1 == null && objectArray2 == null){
			return null;
		}
		
		if(objectArray1 != null && objectArray2 == null){
			return objectArray1; 
		}
		
		if(objectArray2 != null && objectArray1 == null){
			return objectArray2; 
		}
		
		newObjectArray = new Object[objectArray1.length + objectArray2.length];
		int array1Count = objectArray1.length;
		int array2Count = objectArray2.length;
		// Elements from the second array are stored into an array of the first array's element
		// type, so any element that does not fit that type makes Array.set throw
		// IllegalArgumentException.
		Class cls = objectArray1.getClass().getComponentType();
		newObjectArray = (Object[]) Array.newInstance(cls, objectArray1.length + objectArray2.length);
		
		int i=0;
		for (i=0; i<array1Count; i++) {
            Array.set(newObjectArray, i, objectArray1[i]);
        }
        
        // j continues from where the first loop stopped. For example, {"a","b"} plus {"c"} gives i
        // = 2, j runs 2..2 with z = 0, and the result is String[]{"a","b","c"}.
        for (int j=i,z=0; j<array2Count+i; j++,z++) {
            Array.set(newObjectArray, j, objectArray2[z]);
        }
        return newObjectArray;
	}
	/**
	 * This method merges two Arrays and makes a Single Array and returns
	 * this Single Array
	 */
	public static Object addElementsToArray(Object[] objectArray1, Object... objectArray2){
		Object newObjectArray[] = null;
		// Varargs called with no extra elements passes an empty array, not null, so the result is
		// then a new copy of objectArray1.
		if(objectArray1 == null && objectArray2 == null){
			return null;
		}
		
		if(objectArray1 != null && objectArray2 == null){
			return objectArray1;
		}
		
		if(objectArray2 != null && objectArray1 == null){
			return objectArray2;
		}
		
		newObjectArray = new Object[objectArray1.length + objectArray2.length];
		int array1Count = objectArray1.length;
		int array2Count = objectArray2.length;
		Class cls = objectArray1.getClass().getComponentType();
		newObjectArray = (Object[]) Array.newInstance(cls, objectArray1.length + objectArray2.length);
		
		int i=0;
		for (i=0; i<array1Count; i++) {
            Array.set(newObjectArray, i, objectArray1[i]);
        }
        
        for (int j=i,z=0; j<array2Count+i; j++,z++) {
            Array.set(newObjectArray, j, objectArray2[z]);
        }
        return newObjectArray;
	}

}
