package alredex.ui.commons.controller;

import alredex.app.Labels;
import alredex.ui.commons.ResourceManager;
import alredex.ui.commons.Utils;
import alredex.ui.commons.model.TextCell;
import alredex.ui.commons.model.WordsFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This is an implementation of SAX DefaultHandler.<br>
 * The methods characters(), startElement(), endElement() and endDocument() are overriden
 * in the following manner: <br>
 * When characters() occurs, then the content passed as parameter is converted to 
 * String and appended to a buffer object of <b>StringBuffer</b> class.<br>
 * When a startElement() occurs, then variable content holds empty String to prepare 
 * a new space for character data.<br>
 * When a endDocument() occurs, then a line separator is written to the output and
 * the output is flushed. <br>
 * When closure tag occurs then endElement() is called, the content of the buffer
 * (there are data inside the this tag) is split into words which are added to WordsFactory.
 */
public class WordsFactoryFileManager extends DefaultHandler {
	
	/** Output stream */
	static private Writer writer;
	
	/** The only literal tag name used in serialization of WordsFactory */
	public static final String WORDS="words";
	
	/** Buffer for character data */
	private StringBuffer buffer;
	
	/** Content of tag &lt;words&gt;&lt;/words&gt; */
	private String content ;

	public WordsFactoryFileManager() {
		super();
	}
	
	/**
	 * Parses the named resource and adds the words of every words element to the shared
	 * WordsFactory. It does not clear the factory first.
	 */
	public void loadWordsFromFile(String resourceName){
		SAXParser saxParser;
		InputStream fileInputStream = null;	
		ResourceManager resManager = ResourceManager.getInstance();		
		try {
			fileInputStream	= resManager.getResourceInputStream(resourceName);
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// do not resolve external entities
			spf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// The writer must be set before parsing, because endDocument writes to it.
			writer = new OutputStreamWriter(System.out, "UTF8");
			// The features are set on the factory before the parser is created, so the new parser
			// is built with them.
			saxParser = spf.newSAXParser();
			saxParser.parse(fileInputStream, this);
		} catch (Throwable err) {
		    // Any failure, such as a missing resource or malformed XML, falls back to the default
		    // words. Words from elements closed before the failure stay in the factory.
		    err.printStackTrace();
		    Utils.showErrorMessage(null, Labels.IO_EXCEPTION_MESSAGE.getLabel());
		    WordsFactory.getInstance().initDefaultData();
		} finally {
		    if (fileInputStream != null) {
		        try {
		            fileInputStream.close();
		        } catch (IOException e) {
		        }
		    }
		}
	}
	
	private void writeLineSeparator() throws SAXException{
	      String lineEnd =  System.getProperty("line.separator");
	      try {
	          writer.write(lineEnd);
	      } catch (IOException e) {
	          throw new SAXException("I/O error", e);
	      }
	}
	
	public void endDocument () throws SAXException {
	      try {
	          writeLineSeparator();
	          writer.flush();
	      } catch (IOException e) {
	          throw new SAXException("I/O error", e);
	      }
	}
       
	/**
	 * The element name is the local name, or the qualified name when the parser leaves the local
	 * name empty.
	 */
	public void startElement (String namespaceURI, String sName, String qName, Attributes attrs) throws SAXException {
		String eName = sName; // element name
		if ("".equals(eName)) eName = qName; // namespaceAware = false
		if (WORDS.equals(eName)) {
			content = new String();
		}
	}
	
	public void endElement(String namespaceURI, String sName, String qName) throws SAXException {
		String eName = sName; // element name
		if ("".equals(eName)) eName = qName; // namespaceAware = false
		if (WORDS.equals(eName)) {
			content = takeBufferText();
			// Carriage return and line feed are added to the separators, so words on separate
			// lines inside the element split apart.
			WordsFactory.getInstance().add(Utils.splitWords(content, TextCell.wordsSeparatorsAsString()+"\n"+"\r"));
		}
	}

	/**
	 * SAX may deliver one text run in several calls, so each chunk is appended rather than
	 * replacing the buffer.
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {
		String s = new String(buf, offset, len);
		if (buffer == null) {
			buffer = new StringBuffer(s);
		} else {
			buffer.append(s);
		}
	}

	/**
	 * Returns the collected text trimmed and resets the buffer, so the next element starts empty.
	 * With no text seen it returns an empty string.
	 */
	private String takeBufferText() throws SAXException {
		if (buffer == null) {
			return "";
		}
		String tmpContent =buffer.toString();
		tmpContent=tmpContent.trim();
		buffer = null;
		return tmpContent;
	}
	
}
