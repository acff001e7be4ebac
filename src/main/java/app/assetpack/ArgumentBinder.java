/*
 * Declares the single step of binding a query's values onto an SqlProgram.
 */
package app.assetpack;

/** Binds a query's arguments onto a compiled SQL program. */
public interface ArgumentBinder {

    void bind(SqlProgram program);
}
