/*
 * Carries no fields or methods; only its type identifies it.
 */
package com.norvoria.motherandbaby.entity.lecture;

public class MySubjectEvent {
}
