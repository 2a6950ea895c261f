/*
 * Prints the XML that java.beans.XMLEncoder writes for a one-element list holding a like filter;
 * run by hand from main.
 */
package com.evromex.gp.core.search;

import com.evromex.gp.domain.Filter;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SearchProcessorTest {
	public SearchProcessorTest() {
		Filter filter = Filter.like("code", "6001");
		ArrayList<Filter> list = new ArrayList<Filter>();
		list.add(filter);

		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		XMLEncoder encoder = new XMLEncoder(outputStream);
		encoder.writeObject(list);
		// Closing flushes the encoder, so the buffer holds the whole document before toString.
		encoder.close();
		String searchFilter = outputStream.toString();

		System.out.println("filter = " + searchFilter);
	}

	public static void main(String[] s) {
		new SearchProcessorTest();
	}
}
