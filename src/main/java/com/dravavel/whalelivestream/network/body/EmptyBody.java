/*
 * Declares a final serializable class with no fields or methods.
 */
package com.dravavel.whalelivestream.network.body;

import java.io.Serializable;

public final class EmptyBody implements Serializable {}
