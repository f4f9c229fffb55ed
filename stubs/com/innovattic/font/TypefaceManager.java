/* Replacement for the font library: loads each <font name="" file=""/> of an XML resource from the assets. */
package com.innovattic.font;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public final class TypefaceManager {

	private static final Map<String, Typeface> TYPEFACES = new HashMap<>();

	public static void initialize(Context context, int xmlResource) {
		try (XmlResourceParser parser = context.getResources().getXml(xmlResource)) {
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("font")) {
					TYPEFACES.put(parser.getAttributeValue(null, "name"), Typeface.createFromAsset(
							context.getAssets(), parser.getAttributeValue(null, "file")));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
