package pl.aldelin.bill;

/**
 * Dummy class to trigger databinding generation.
 */
public class DataBindingTriggerClass {
}
