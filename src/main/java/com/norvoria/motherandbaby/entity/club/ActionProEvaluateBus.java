package com.norvoria.motherandbaby.entity.club;

/**
 * Has no fields, so only its type tells one event from another.
 */
public class ActionProEvaluateBus {
}
