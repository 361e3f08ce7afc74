/*
 * Marker interface with no members, implemented by Settings and User.
 */
package com.fennetra.jqb.model;

public interface ParcelModel
{
}
