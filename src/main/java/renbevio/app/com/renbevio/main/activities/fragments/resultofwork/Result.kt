/*
 * Marker type for every result model, letting instances be serialized.
 */
package renbevio.app.com.renbevio.main.activities.fragments.resultofwork

import java.io.Serializable

interface Result : Serializable
