package com.zentadex.model.customerForm;

import java.io.Serializable;

public class CustomerFormQuery implements Serializable {
}
