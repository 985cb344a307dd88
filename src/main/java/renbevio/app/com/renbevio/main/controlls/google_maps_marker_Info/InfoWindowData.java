/*
 * Value holder built once through the constructor, with getters only, that carries everything
 * FormFragment needs to draw and act on one map marker: the route position, the point and the
 * point before it, the icon resource, and the three display texts.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;

public class InfoWindowData {
    public enum WindowsType {POINT_OF_SALE, SELF}

    /**
     * Zero-based; FormFragment draws it plus one.
     */
    private int positionOnRoute;
    /**
     * Null for the first point, which lets FormFragment skip the obligatory order check.
     */
    private PointsOfSale prevPoint;
    private PointsOfSale point;
    private WindowsType type;
    /**
     * Vector resource drawn at 40×40 dp in the info window icon.
     */
    private int iconId;
    private String addrName;
    private String streetAddr;
    private String addrType;
    private boolean withStartVisit;

    public InfoWindowData(int positionOnRoute, PointsOfSale prevPoint, PointsOfSale point, WindowsType type, int iconId, String addrName, String streetAddr, String addrType, boolean withStartVisit) {
        this.positionOnRoute = positionOnRoute;
        this.prevPoint = prevPoint;
        this.point = point;
        this.type = type;
        this.iconId = iconId;
        this.addrName = addrName;
        this.streetAddr = streetAddr;
        this.addrType = addrType;
        this.withStartVisit = withStartVisit;
    }

    public int getPositionOnRoute() {
        return positionOnRoute;
    }

    public PointsOfSale getPrevPoint() {
        return prevPoint;
    }

    public PointsOfSale getPoint() {
        return point;
    }

    public WindowsType getType() {
        return type;
    }

    public int getIconId() {
        return iconId;
    }

    public String getAddrName() {
        return addrName;
    }

    public String getStreetAddr() {
        return streetAddr;
    }

    public String getAddrType() {
        return addrType;
    }

    public boolean isWithStartVisit() {
        return withStartVisit;
    }
}
