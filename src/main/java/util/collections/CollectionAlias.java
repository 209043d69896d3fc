/*
 * Adds nothing to CollectionBase and only gives that class a second name in this package.
 */
package util.collections;

class CollectionAlias extends CollectionBase {
}
