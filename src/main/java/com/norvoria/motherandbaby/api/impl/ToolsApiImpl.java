/*
 * Declares an implementation of MarkerView that adds no members of its own.
 */
package com.norvoria.motherandbaby.api.impl;

import com.norvoria.motherandbaby.contract.MarkerView;

public class ToolsApiImpl implements MarkerView {
}
