/*
 * Generates the FeatureConfig source file together with a nested static Builder. The Builder takes
 * an IListViewProperty in its constructor and then collects one field per feature through chained
 * setters, plus a map of custom features keyed by a name derived from their class. Its build()
 * calls FeatureConfig's private constructor, which copies every feature and the map and calls
 * assignIListViewProperty on each one that is non-null. process stores the specs from the
 * processor and then writes the file through the Filer.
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

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.processing.ProcessingEnvironment;
import javax.lang.model.element.Modifier;
import javax.tools.Diagnostic;

public class FeatureConfigClass {
    /**
     * The same field specs are added to both the Builder and FeatureConfig, so the constructor can
     * copy them by matching names.
     */
    public List<FieldSpec> fieldSpecs = new ArrayList<>();
    public List<MethodSpec> getMethodSpecs = new ArrayList<>();
    /**
     * Chained setters on the Builder; each one returns the Builder.
     */
    public List<MethodSpec> builderSetMethodSpecs = new ArrayList<>();

    /**
     * The view property is required by the Builder's constructor and is passed on to every
     * feature.
     */
    public static final ClassName listViewPropertyClassName = ClassName.get(ListframeProcessor.PACKAGE_NAME, "IListViewProperty");

    public void process(ProcessingEnvironment processingEnv,
                        List<FieldSpec> fieldSpecList,
                        List<MethodSpec> methodSpecList,
                        List<MethodSpec> builderSetSpecList){
        Logger.log("FeatureConfigClass","start to process listFrame processor");
        // Clearing first means repeated calls replace the specs instead of accumulating them.
        clearLists();
        fieldSpecs.addAll(fieldSpecList);
        getMethodSpecs.addAll(methodSpecList);
        builderSetMethodSpecs.addAll(builderSetSpecList);
        generateFeatureConfig(processingEnv);
    }

    public final void clearLists(){
        fieldSpecs.clear();
        getMethodSpecs.clear();
        builderSetMethodSpecs.clear();
    }

    public void generateFeatureConfig(ProcessingEnvironment processingEnv){

        // T is bounded by AbsBaseFeature for every generic method generated below.
        TypeName featureType = TypeVariableName.get("T",ListframeProcessor.CLASS_BAS_FEATURE);
        // The generated method walks up from the given class until it reaches the class whose
        // superclass is AbsBaseFeature, and returns that class's simple name. For C extends B
        // extends AbsBaseFeature, C moves to B, and the loop stops because B's superclass is
        // AbsBaseFeature, so the result is "B". A class that extends AbsBaseFeature directly
        // returns its own name, and a chain that reaches a null superclass returns null.
        MethodSpec generateFeatureNameSpec = MethodSpec
                .methodBuilder("generateFeatureName")
                .addModifiers(Modifier.PUBLIC,Modifier.STATIC)
                .addTypeVariable((TypeVariableName) featureType)
                .addParameter(ParameterizedTypeName.get(ClassName.get(Class.class),
                        TypeVariableName.get("T",ListframeProcessor.CLASS_BAS_FEATURE)),"customFeature")
                .returns(String.class)
                .addStatement("$T currentClass = customFeature",ClassName.get(Class.class))
                .beginControlFlow("while(currentClass !=null && currentClass.getSuperclass()!=$T.class)",ListframeProcessor.CLASS_BAS_FEATURE)
                .addStatement("currentClass = currentClass.getSuperclass()")
                .endControlFlow()
                .addStatement("return currentClass == null ? null:currentClass.getSimpleName()")
                .build();
        // build() can reach FeatureConfig's private constructor because Builder is nested inside
        // FeatureConfig.
        MethodSpec buildMethodSpec = MethodSpec
                .methodBuilder("build")
                .addModifiers(Modifier.PUBLIC)
                .returns(ClassName.get(ListframeProcessor.PACKAGE_NAME, "FeatureConfig"))
                .addStatement("return new $N(this)", "FeatureConfig")
                .build();
        // Custom features are keyed by generateFeatureName, not by their own class.
        TypeName mapName = ParameterizedTypeName.get(ClassName.get(HashMap.class),
                ClassName.get(String.class),
                ListframeProcessor.CLASS_BAS_FEATURE);
        FieldSpec mCustomFeatureMapSpec = FieldSpec
                .builder(mapName, "mCustomFeatureMap", Modifier.PRIVATE)
                .build();

        // The generated setter creates the map lazily. Because the key comes from
        // generateFeatureName, two features that share the same class directly below
        // AbsBaseFeature overwrite each other: if C and D both extend B, both are stored under "B"
        // and the later put wins.
        MethodSpec putCustomFeatureMethodSpec = MethodSpec
                .methodBuilder("putCustomFeature")
                .addModifiers(Modifier.PUBLIC)
                .returns(ClassName.get(ListframeProcessor.PACKAGE_NAME, "FeatureConfig.Builder"))
                .addTypeVariable((TypeVariableName) featureType)
                .addParameter(TypeVariableName.get("T"),"customFeature")
                .beginControlFlow("if(mCustomFeatureMap == null)")
                .addStatement("mCustomFeatureMap = new $T()", mapName)
                .endControlFlow()
                .addStatement("mCustomFeatureMap.put($N(customFeature.getClass()),customFeature)",
                        "generateFeatureName")
                .addStatement("return this")
                .build();


        // For IListViewProperty this yields the field name mIListViewProperty and the parameter
        // name ilistviewproperty.
        String mListViewPropertySpecName = "m"+listViewPropertyClassName.simpleName();
        String listViewPropertyParamName = listViewPropertyClassName.simpleName().toLowerCase();
        FieldSpec mListViewPropertySpec = FieldSpec
                .builder(listViewPropertyClassName, mListViewPropertySpecName, Modifier.PRIVATE)
                .build();

        MethodSpec builderConstructor = MethodSpec.constructorBuilder()
                .addParameter(listViewPropertyClassName,listViewPropertyParamName)
                .addStatement("$N = $N",mListViewPropertySpecName,listViewPropertyParamName)
                .addModifiers(Modifier.PUBLIC)
                .build();

        // Builder is public, static and final, so callers create it as new
        // FeatureConfig.Builder(property).
        TypeSpec typeSpecBuilder = TypeSpec.classBuilder("Builder")
                .addModifiers(Modifier.PUBLIC,Modifier.STATIC,Modifier.FINAL)
                .addFields(fieldSpecs)
                .addField(mCustomFeatureMapSpec)
                .addMethod(putCustomFeatureMethodSpec)
                .addMethods(builderSetMethodSpecs)
                .addField(mListViewPropertySpec)
                .addMethod(builderConstructor)
                .addMethod(buildMethodSpec)
                .build();

        // The constructor is private, so the Builder's build() is the only way to create a
        // FeatureConfig.
        MethodSpec featureConstructor  = MethodSpec.constructorBuilder()
                .addParameter(ClassName.get(ListframeProcessor.PACKAGE_NAME, "FeatureConfig.Builder"),"builder")
                .addModifiers(Modifier.PRIVATE)
                .addStatement("this.$N = builder.$N",mListViewPropertySpecName,mListViewPropertySpecName)
                .build();

        // MethodSpec is immutable, so each pass rebuilds the constructor with toBuilder. Each
        // feature gets a copy statement plus a null-guarded assignIListViewProperty call, in the
        // order the fields were collected.
        for(FieldSpec fieldSpec : fieldSpecs){
            featureConstructor = featureConstructor
                    .toBuilder()
                    .addStatement("this.$L = builder.$L",fieldSpec.name,fieldSpec.name)
                    .beginControlFlow("if(this.$L != null)",fieldSpec.name)
                    .addStatement("this.$L.assignIListViewProperty($N)",fieldSpec.name,mListViewPropertySpecName)
                    .endControlFlow()
                    .build();
        }

        // The map reference is shared with the Builder rather than copied, and every custom
        // feature in it is given the view property.
        featureConstructor = featureConstructor
                .toBuilder()
                .addStatement("this.mCustomFeatureMap = builder.mCustomFeatureMap")
                .beginControlFlow("if(mCustomFeatureMap!=null)")
                .beginControlFlow("for(String featureName : mCustomFeatureMap.keySet())")
                .addStatement("mCustomFeatureMap.get(featureName).assignIListViewProperty($N)",mListViewPropertySpecName)
                .endControlFlow()
                .endControlFlow()
                .build();


        // The generated lookup needs the key to match and the stored object's class to equal the
        // requested class exactly. If C is stored under "B", asking for B finds the entry, but C
        // is not B, so the result is null.
        MethodSpec getCustomFeatureSpec = MethodSpec
                .methodBuilder("getCustomFeature")
                .addModifiers(Modifier.PUBLIC)
                .addTypeVariable((TypeVariableName) featureType)
                .addParameter(ParameterizedTypeName.get(ClassName.get(Class.class),
                        TypeVariableName.get("T")),"featureClass")
                .returns(TypeVariableName.get("T"))
                .addStatement("$T featureName = $N(featureClass)",String.class,"generateFeatureName")
                .beginControlFlow("if(mCustomFeatureMap != null && mCustomFeatureMap.get(featureName)!=null && mCustomFeatureMap.get(featureName).getClass() == featureClass)")
                .addStatement("return ($T)mCustomFeatureMap.get(featureName)",TypeVariableName.get("T"))
                .endControlFlow()
                .addStatement("return null")
                .build();
        // FeatureConfig holds the getters, the feature fields, the map, the view property and the
        // nested Builder.
        TypeSpec.Builder featureConfigBuilder = TypeSpec.classBuilder("FeatureConfig")
                .addModifiers(Modifier.PUBLIC)
                .addMethods(getMethodSpecs)
                .addFields(fieldSpecs)
                .addMethod(getCustomFeatureSpec)
                .addField(mCustomFeatureMapSpec)
                .addMethod(generateFeatureNameSpec)
                .addMethod(featureConstructor)
                .addField(mListViewPropertySpec)
                .addType(typeSpecBuilder);

        JavaFile javaFile;
        try {
            javaFile = JavaFile.builder(ListframeProcessor.PACKAGE_NAME, featureConfigBuilder.build()).build();
            // Written through the Filer's writer directly. The writer is closed even if writing
            // fails, and all errors are reported as processor errors.
            Writer writer = processingEnv.getFiler().createSourceFile(ListframeProcessor.PACKAGE_NAME + ".FeatureConfig").openWriter();
            try {
                writer.write(javaFile.toString());
                writer.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // Rethrown after printing so that the outer catch reports it to the Messager as an
                // error.
                throw e;
            } finally {
                writer.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            processingEnv.getMessager().printMessage(Diagnostic.Kind.ERROR,
                    "Failed to generate FeatureConfig: " + e);
        }
    }
}
