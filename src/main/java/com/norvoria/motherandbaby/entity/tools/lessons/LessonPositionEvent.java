/*
 * Declares an empty class; an instance carries no data beyond its type.
 */
package com.norvoria.motherandbaby.entity.tools.lessons;

public class LessonPositionEvent {
}
