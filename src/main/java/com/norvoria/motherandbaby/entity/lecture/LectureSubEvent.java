/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.norvoria.motherandbaby.entity.lecture;

public class LectureSubEvent {
}
