package com.brarovia.genie_again.adapter

/**
 * Progress of a multi-photo upload; shown the same way as a single photo's.
 */
class MultiProgressListener(adapter: FillProfileDetailAdapter) : PicProgressListener(adapter)
