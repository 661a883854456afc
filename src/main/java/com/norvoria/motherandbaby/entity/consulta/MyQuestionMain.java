/*
 * Empty class with no fields or methods; it carries nothing but its type.
 */
package com.norvoria.motherandbaby.entity.consulta;

public class MyQuestionMain {
}
