/*
 * Generates the BaseConfigControl source file in the listframe package through the annotation
 * Filer. The class gets a protected FeatureConfig field, the per-feature getters passed in from
 * the processor, and a generic getCustomFeature. Both kinds of getter delegate to that field and
 * return null while it is unset. process first replaces the stored getters and then writes the
 * file.
 */
package com.duowan.kiwi.listframe.compiler;

import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;
import com.squareup.javapoet.TypeVariableName;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Modifier;
import javax.tools.Diagnostic;

public class ConfigControlClass {
    /**
     * Getter specs for the generated class; each one delegates to mFeatureConfig.
     */
    public List<MethodSpec> methodSpecs = new ArrayList<>();
    public void process(ProcessingEnvironment processingEnv, List<MethodSpec> methodSpecList){
        Logger.log("ConfigControlClass","start to process listFrame processor");
        // Replacing rather than appending keeps a second process call from duplicating methods in
        // the output.
        methodSpecs.clear();
        methodSpecs.addAll(methodSpecList);
        generateBaseConfigControl(processingEnv);
    }

    public void generateBaseConfigControl(ProcessingEnvironment processingEnv){
        // The generated class has no constructor or setter for this field, so it can only be
        // assigned from a subclass or from the same package.
        FieldSpec mFeatureConfigSpec = FieldSpec
                .builder(ClassName.get("com.duowan.kiwi.listframe", "FeatureConfig"), "mFeatureConfig", Modifier.PROTECTED)
                .build();


        // The generated method's type variable T is bounded by AbsBaseFeature.
        TypeName featureType = TypeVariableName.get("T",ListframeProcessor.CLASS_BAS_FEATURE);
        // The generated code returns null while mFeatureConfig is unset and otherwise asks the
        // config for the feature class.
        MethodSpec getCustomFeatureSpec = MethodSpec
                .methodBuilder("getCustomFeature")
                .addModifiers(Modifier.PUBLIC)
                .addTypeVariable((TypeVariableName) featureType)
                .addParameter(ParameterizedTypeName.get(ClassName.get(Class.class),
                        TypeVariableName.get("T")),"featureClass")
                .returns(TypeVariableName.get("T"))
                .beginControlFlow("if($N != null)","mFeatureConfig")
                .addStatement("return $N.getCustomFeature(featureClass)","mFeatureConfig")
                .endControlFlow()
                .addStatement("return null")
                .build();
        TypeSpec.Builder typeSpecBuilder = TypeSpec.classBuilder("BaseConfigControl")
                .addModifiers(Modifier.PUBLIC)
                .addMethods(methodSpecs)
                .addMethod(getCustomFeatureSpec)
                .addField(mFeatureConfigSpec);

        JavaFile javaFile;
        // Any failure, including a Filer error, is reported as a compiler error.
        try {
            javaFile = JavaFile.builder(ListframeProcessor.PACKAGE_NAME, typeSpecBuilder.build()).build();
            javaFile.writeTo(processingEnv.getFiler());
        } catch (Exception e) {
            e.printStackTrace();
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                    "Failed to generate BaseConfigControl: " + e);
        }
    }
}
