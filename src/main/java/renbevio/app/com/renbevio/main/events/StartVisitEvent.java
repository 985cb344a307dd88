/*
 * Event object carrying a PointsOfSale for a visit start; the reference is set once in the
 * constructor.
 */
package renbevio.app.com.renbevio.main.events;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;

public class StartVisitEvent {

    private PointsOfSale pos;

    public StartVisitEvent(PointsOfSale pos) {
        this.pos = pos;
    }

    public PointsOfSale getPos() {
        return pos;
    }
}
