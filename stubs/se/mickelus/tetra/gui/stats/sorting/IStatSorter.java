// Stand-in for Tetra's stat sorter type.
package se.mickelus.tetra.gui.stats.sorting;

/**
 * Declares no methods here, unlike Tetra's sorter interface.
 */
public interface IStatSorter {
}
