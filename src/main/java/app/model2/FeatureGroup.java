/*
 * A subclass of BaseModel with no members of its own; FeatureDefinition holds a reference to one.
 */
package app.model2;

public class FeatureGroup extends BaseModel {
}
