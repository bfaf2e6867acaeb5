package ir.privilor.core.domain.repository

/**
 * Core's remote calls; none is made through it yet (the areas call their own APIs).
 */
interface RemoteDataSource
