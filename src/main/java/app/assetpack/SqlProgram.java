package app.assetpack;

/** A compiled SQL program that arguments are bound onto (see database.SqlStatement). */
public interface SqlProgram {
}
