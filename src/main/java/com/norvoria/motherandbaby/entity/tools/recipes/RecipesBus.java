package com.norvoria.motherandbaby.entity.tools.recipes;

/**
 * Has no fields or methods. An instance carries nothing but its type.
 */
public class RecipesBus  {
}
