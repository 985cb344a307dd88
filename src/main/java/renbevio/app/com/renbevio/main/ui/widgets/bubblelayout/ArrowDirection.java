/*
 * Which side of a BubbleLayout carries its arrow. TOP is the layout's default.
 */
package renbevio.app.com.renbevio.main.ui.widgets.bubblelayout;

/**
 * Side of a bubble its arrow points from.
 */
public enum ArrowDirection {
    LEFT, RIGHT, TOP, BOTTOM
}
