/* Placeholder for the SLS10ERE driver file SWI_hal.c, which runs on the device and is not rebuilt here. */
