/*
 * A conversion from a wrapped query cursor to a typed list, written once per result type.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import java.util.List;

/**
 * Turns the rows of a query into a list, for Db.select.
 */
public interface CursorConverterToList<T> {
    List<T> convert(RenbevioCursorWrapper cursor);
}
