/*
 * Rewrites note markup into simpler lowercase HTML-style text. alterSize shifts the font-size
 * number in each font tag, then passes the result through fixMarkup. fixMarkup lowercases tags,
 * turns paragraphs and line breaks into <br>, strips textformat tags and letterspacing and kerning
 * attributes, and decodes a few entities. Both methods are static and share only the precompiled
 * patterns, so calls keep no state between them.
 */
package com.evromex.gp.reporting.jasper;

import com.evromex.gp.reporting.log.ReportLogFactory;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.logging.Log;

public class NotesUtil {
	
	private static final Log logger = ReportLogFactory.getLog(NotesUtil.class);
	
	private static final Pattern aposEscape			= Pattern.compile("&apos;", Pattern.CASE_INSENSITIVE);
	private static final Pattern ampEscape 			= Pattern.compile("&amp;", Pattern.CASE_INSENSITIVE);
	private static final Pattern quotEscape			= Pattern.compile("&quot;", Pattern.CASE_INSENSITIVE);
	/**
	 * Group 2 holds the digits of a font-size declaration inside a font tag; because the [^>]*
	 * before it is greedy, the last font-size in a tag is the one matched.
	 */
	private static final Pattern fontSizePattern   	= Pattern.compile("<font[^>]*(font-size\\s*:\\s*(\\d*))[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern startParaPattern 	= Pattern.compile("<p[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern endParaPattern   	= Pattern.compile("</p>", Pattern.CASE_INSENSITIVE);
	private static final Pattern textformatPattern  = Pattern.compile("</?textformat[^>]*>", Pattern.CASE_INSENSITIVE);
	/**
	 * Matches from any < to the next >, so a stray < in the text is lowercased together with what
	 * follows up to the next tag end.
	 */
	private static final Pattern tagPattern			= Pattern.compile("</?[^>]*/?>", Pattern.CASE_INSENSITIVE);
	
	public static String alterSize(final String noteText, final int alterBy) {
		Matcher m = fontSizePattern.matcher(noteText);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// With font-size:10px and alterBy -6 the number becomes 4, so the tag is rebuilt as
			// font-size:4px with the rest of it kept.
			int newSize = Integer.parseInt(m.group(2)) + alterBy;
			// rep is quoted, so any $ or \ in the tag is copied literally.
			String rep = noteText.substring(m.start(), m.start(2)) + Integer.toString(newSize) + noteText.substring(m.end(2), m.end());
			m.appendReplacement(sb, Matcher.quoteReplacement(rep));
		}
		m.appendTail(sb);
		return fixMarkup(sb.toString());
	}
	
	public static String fixMarkup(final String noteText) {
		
		// &apos; is decoded first, while &amp; is decoded before &quot; at the end, so the text
		// &amp;quot; comes out as a plain double quote.
		String tempString = aposEscape.matcher(noteText).replaceAll("'");
		
		// lower case all tags
		Matcher m = tagPattern.matcher(tempString);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			// Attribute values are lowercased with the tag, so FACE="Verdana" becomes
			// face="verdana".
			m.appendReplacement(sb, Matcher.quoteReplacement(m.group().toLowerCase()));
		}
		m.appendTail(sb);
		
		// replace start paragraph tags
		m = startParaPattern.matcher(sb.toString());
		sb = new StringBuffer();
		// For <p align="left">a</p><p>b</p> the first <p> goes and the second becomes <br>, and
		// with </p> removed below the result is a<br>b; text without <p> passes unchanged.
		if (m.find()) {
			// drop the first <p>, turn the following ones into line breaks
			m.appendReplacement(sb, "");
			while (m.find()) {
				m.appendReplacement(sb, "<br>");
			}
		}
		m.appendTail(sb);
		
		// remove end paragraph tags
		tempString = endParaPattern.matcher(sb.toString()).replaceAll("");
		
		// remove textformat tags
		tempString = textformatPattern.matcher(tempString).replaceAll("");
		
		// remove any letter spaces added to font tags
		tempString = tempString.replaceAll("(?i)(<font[^>]+)(\\sletterspacing=\"\\d+\")([^>]*>)","$1$3");
		
		// remove any kerning added to font tags
		tempString = tempString.replaceAll("(?i)(<font[^>]+)(\\skerning=\"\\d+\")([^>]*>)","$1$3");
		
		// replace newline char with <br>
		tempString = tempString.replaceAll("(\r\n)|\r|\n", "<br>");

		// replace file separator characters with plain spaces
		tempString =  tempString.replace('\u001C', ' '); 
		
		// unescape amps
		tempString = ampEscape.matcher(tempString).replaceAll("&");
		
		// unescape quotes
		tempString = quotEscape.matcher(tempString).replaceAll("\"");
		
		return tempString;
	}
	
	/**
	 * Prints a sample note before and after shrinking its 10px fonts by 6.
	 */
	public static void main(String[] args) {
		String s = "<TEXTFORMAT LEADING=\"2\"><P ALIGN=\"LEFT\"><FONT FACE=\"Verdana\" STYLE=\"font-size:10px\" COLOR=\"#000000\" LETTERSPACING=\"0\" KERNING=\"0\">this is all </FONT></P></TEXTFORMAT><TEXTFORMAT LEADING=\"2\"><P ALIGN=\"LEFT\"><FONT FACE=\"Verdana\" STYLE=\"font-size:10px\" COLOR=\"#000000\" LETTERSPACING=\"0\" KERNING=\"0\"><TEXTFORMAT LEADING=\"2\"><P ALIGN=\"LEFT\"><FONT FACE=\"Verdana\" STYLE=\"font-size:10px\" COLOR=\"#000000\" LETTERSPACING=\"0\" KERNING=\"0\">foo bar</FONT></P></TEXTFORMAT><TEXTFORMAT LEADING=\"2\"><P ALIGN=\"LEFT\"><FONT FACE=\"Verdana\" STYLE=\"font-size:10px\" COLOR=\"#000000\" LETTERSPACING=\"0\" KERNING=\"0\">blar blar</FONT></P></TEXTFORMAT> </FONT></P></TEXTFORMAT><TEXTFORMAT LEADING=\"2\"><P ALIGN=\"LEFT\"><FONT FACE=\"Verdana\" STYLE=\"font-size:10px\" COLOR=\"#000000\" LETTERSPACING=\"0\" KERNING=\"0\">Thank you</FONT></P></TEXTFORMAT>";
		System.out.println(s);
		System.out.println("-----------------------------");
		s = alterSize(s, -6);
		System.out.println(s);
    }
	
}
