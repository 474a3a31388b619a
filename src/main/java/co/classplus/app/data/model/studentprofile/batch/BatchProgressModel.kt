/*
 * Immutable value holder pairing a batch's integer id with three text fields; equality compares
 * all four.
 */
package co.classplus.app.data.model.studentprofile.batch

data class BatchProgressModel(val batchId: Int, val slugName: String, val name: String, val action: String)
