/*
 * Orders categories by name ignoring letter case, so "apple" sorts before "Banana". A category
 * with a null name makes compare throw a NullPointerException.
 */
package com.pelvaro.jokes.dao;

import java.util.Comparator;

class CategoryNameComparator
  implements Comparator
{
    final DatabaseHelper helper;

    CategoryNameComparator(DatabaseHelper databaseHelper)
    {
	helper = databaseHelper;
    }

    public int compare(Object first, Object second)
    {
        return compareByName((Category)first, (Category)second);
    }

    public int compareByName(Category category1, Category category2)
    {
	return category1.getName().compareToIgnoreCase(category2.getName());
    }
}
