package level;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the levels asset: a {@code level} element with its {@code left} and {@code right} image
 * paths, holding one {@code point} element (x, y, radius) per difference.
 */
public final class LevelParser extends DefaultHandler {
    public final ArrayList<Level> levels = new ArrayList<>();

    @Override
    public final void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("level")) {
            levels.add(new Level(attributes.getValue("left"), attributes.getValue("right")));
        } else if (qName.equals("point")) {
            ArrayList<TargetPoint> points = levels.get(levels.size() - 1).points;
            points.add(new TargetPoint(points.size(), Integer.parseInt(attributes.getValue("x")),
                    Integer.parseInt(attributes.getValue("y")), Integer.parseInt(attributes.getValue("radius"))));
        }
    }
}
