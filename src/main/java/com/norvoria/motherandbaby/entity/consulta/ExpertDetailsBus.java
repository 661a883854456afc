/*
 * Empty class with no members; an instance conveys only its type.
 */
package com.norvoria.motherandbaby.entity.consulta;

public class ExpertDetailsBus {
}
