/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.lanvitra.readerEx.event;

public class UpdateUserEvent {
}
