package g3;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the number of each {@code level} element of the levels asset.
 */
public final class LevelXmlHandler extends DefaultHandler {
    public final ArrayList<LevelInfo> levels = new ArrayList<>();

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("level")) {
            levels.add(new LevelInfo(Integer.parseInt(attributes.getValue("number"))));
        }
    }
}
