/*
 * Plain data holder linking an item's id, parent id and title to an Entity.
 */
package dink.eu.dink.classes;

import dink.eu.dink.model.Entity;

public class RelatedItemSummary {
    public String id;
    public String parentId;
    public String title;
    public Entity entity;
}
