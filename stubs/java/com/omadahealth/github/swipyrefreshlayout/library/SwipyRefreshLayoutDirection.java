/*
 * Stand-in for the SwipyRefreshLayout library's direction enum (no registry here serves the
 * library). Written for this app: which edge a refresh was pulled from.
 */
package com.omadahealth.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM,
    BOTH
}
